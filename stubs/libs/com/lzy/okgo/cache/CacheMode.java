// Stand-in for OkGo 3.x cache.CacheMode: the setting is kept, no cache is read.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE,
    FIRST_CACHE_THEN_REQUEST
}
