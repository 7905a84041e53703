package util

import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import json.JsonFieldName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MmkvStoreTest {
    data class Profile(@JsonFieldName("user_name") val name: String)

    @Test
    fun settingsSurviveRestart() {
        MmkvStore.putLong(42L, "key_last_show_notice_guide_time", false)
        MmkvStore.putObject(Profile("Ann"), "key_profile", false)
        MmkvStore.putList("key_ids", listOf(7L, 8L), false)

        MMKV.initialize(RuntimeEnvironment.getApplication()) // a restart: the stores read their files anew

        assertEquals(42L, MmkvStore.getLong("key_last_show_notice_guide_time", false))
        assertTrue(MmkvStore.getString("key_profile", false).contains("\"user_name\":\"Ann\""))
        assertEquals(Profile("Ann"), MmkvStore.getObject("key_profile", object : TypeToken<Profile>() {}, false) { Profile("") })
        assertEquals(2, MmkvStore.getInt("key_ids_array_index", false))
        assertEquals("8", MmkvStore.getString("key_ids1", false))
    }
}
