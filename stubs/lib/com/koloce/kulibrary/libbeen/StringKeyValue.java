package com.koloce.kulibrary.libbeen;

/** Stand-in for kulibrary's StringKeyValue: one string extra for the next screen. */
public class StringKeyValue {
    private final String key;
    private final String value;

    public StringKeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
