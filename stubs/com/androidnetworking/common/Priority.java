// Stand-in for Fast Android Networking's (com.androidnetworking) request priority; the stand-in runs
// every request at once on its own thread, so the priority is only recorded.
package com.androidnetworking.common;

public enum Priority {
    /**
     * Only HIGH exists here; the library also has LOW, MEDIUM and IMMEDIATE.
     */
    HIGH
}
