package agentstore

import com.tencent.mmkv.MMKV

/** Where the analytics agent keeps its flags (first_interact_booted). */
object AgentStore {
    fun mmkv(): MMKV = MMKV.mmkvWithID("agent_store")
}
