package profile

import com.facebook.Profile

/** Holds the signed-in Facebook user's profile for the app. */
class ProfileManager {
    var currentProfile: Profile? = null
        private set

    fun setCurrentProfile(profile: Profile?, writeToCache: Boolean) {
        currentProfile = profile
    }

    companion object {
        private val instance = ProfileManager()

        fun getInstance(): ProfileManager = instance
    }
}
