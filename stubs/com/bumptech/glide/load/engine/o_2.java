// Stand-in for Glide's EngineJobListener and EngineResource.ResourceListener (both package-private
// in Glide; its Engine is both), under the name the code casts to.
package com.bumptech.glide.load.engine;

public interface o_2 extends EngineJobListener, EngineResource.ResourceListener {
}
