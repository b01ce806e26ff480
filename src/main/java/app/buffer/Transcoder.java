/*
 * Contract for turning one ResourceHolder into another under the given options.
 */
package app.buffer;

import options.TranscodeOptions;

import resource.ResourceHolder;

/**
 * Turns one resource into another.
 */
public interface Transcoder {
    ResourceHolder transcode(ResourceHolder resource, TranscodeOptions options);
}
