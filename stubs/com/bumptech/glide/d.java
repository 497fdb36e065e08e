package com.bumptech.glide;

import coroutines.ResumableContinuation;
import kotlinsupport.ContinuationHandle;

/**
 * Stand-in for a Glide-internal class under its scrambled name (the served Glide has no
 * com.bumptech.glide.d), written from its one caller, DispatchRunnable kind 22: w turns a
 * continuation handle into a continuation that resumes through the handle's dispatcher.
 */
public final class d {
    private d() {
    }

    public static ResumableContinuation w(ContinuationHandle handle) {
        return new ResumableContinuation(handle);
    }
}
