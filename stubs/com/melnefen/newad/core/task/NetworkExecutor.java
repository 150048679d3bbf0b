/*
 * A stand-in for the ad SDK (ad services are not rebuilt here): the thread that runs asynchronous network requests.
 */
package com.melnefen.newad.core.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class NetworkExecutor {
    static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private NetworkExecutor() {
    }
}
