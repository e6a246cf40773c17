// Stand-in for Diooto (net.moyokoo.diooto.config), written for this app from its call sites: the viewer type.
package net.moyokoo.diooto.config;

public final class DiootoConfig {

    /** Show pictures (the only type this stand-in views). */
    public static final int PHOTO = 0;

    private DiootoConfig() {
    }
}
