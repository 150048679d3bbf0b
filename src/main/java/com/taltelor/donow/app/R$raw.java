package com.taltelor.donow.app;

/**
 * Raw resources use type byte 0x06. Resources.openRawResource opens the bytes as a stream.
 */
public final class R$raw {
    public static final int gtm_analytics = 0x7f060000;
}
