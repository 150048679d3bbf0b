package com.taltelor.donow.app;

import java.util.HashMap;

/**
 * Theme SKU to the drawable that its store listing shows.
 */
final class ThemeImagesMap extends HashMap<String, Integer> {
}
