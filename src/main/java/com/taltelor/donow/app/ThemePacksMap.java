package com.taltelor.donow.app;

import java.util.HashMap;

/**
 * Theme SKU to the SKU of the pack that also unlocks it.
 */
final class ThemePacksMap extends HashMap<String, String> {
}
