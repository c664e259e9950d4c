package com.ixvador.qijianghelp.event;

/** Asks the mine tab to refill its header from the stored user. */
public class EventMessage {
}
