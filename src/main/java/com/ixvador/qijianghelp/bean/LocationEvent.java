package com.ixvador.qijianghelp.bean;

/** Posted when a new location fix is stored in LocationHelper. */
public class LocationEvent {
}
