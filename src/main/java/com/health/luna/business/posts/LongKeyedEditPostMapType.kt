/*
 * A Gson type token for a Long-keyed map of BackUpPublishPost entries.
 */
package com.health.luna.business.posts

import com.google.gson.reflect.TypeToken

class LongKeyedEditPostMapType :
    TypeToken<HashMap<Long, EditPostRepository.BackUpPublishPost>>()
