/*
 * Response wrapper holding the list of stories returned by the server.
 */
package com.health.luna.network.entity.resp

class StoryListResp(val list: List<StoryEntity>)
