package com.koloce.kulibrary.utils;

/** Stand-in for kulibrary's CountDownTimerHelper: the app only declares a field of this type. */
public class CountDownTimerHelper {
}
