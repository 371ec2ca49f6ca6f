/*
 * Holds the engine that loads portraits, a Glide-based one by default. setKitImageEngine replaces
 * it for every later getKitImageEngine call, and null is accepted as is.
 */
package io.rong.imkit.config;

import io.rong.imkit.GlideKitImageEngine;

/**
 * Kit features: the engine that loads portraits.
 */
public class FeatureConfig {
    private GlideKitImageEngine mKitImageEngine = new GlideKitImageEngine();

    public GlideKitImageEngine getKitImageEngine() {
        return mKitImageEngine;
    }

    public void setKitImageEngine(GlideKitImageEngine engine) {
        mKitImageEngine = engine;
    }
}
