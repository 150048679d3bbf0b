package com.taltelor.donow.app;

/**
 * Plurals use type byte 0x0d. Read with getQuantityString and a count, so the wording matches the
 * number.
 */
public final class R$plurals {
    public static final int tasks = 0x7f0d0000;
}
