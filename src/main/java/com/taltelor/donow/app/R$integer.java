package com.taltelor.donow.app;

/**
 * These fields hold IDs of integer resources (type byte 0x0c), not the integers themselves. Read
 * the values with Resources.getInteger.
 */
public final class R$integer {
    public static final int abc_max_action_buttons = 0x7f0c0000;
    public static final int google_play_services_version = 0x7f0c0001;
}
