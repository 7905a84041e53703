/*
 * Immutable update options that pair an update type with an asset-pack-deletion flag, exposed
 * through b() and a().
 */
package r3;

import com.google.android.play.core.install.model.AppUpdateType;

public final class p_2 extends c_2 {

	public final boolean allowAssetPackDeletion;
	public final int updateType;

	public p_2(int updateType, boolean allowAssetPackDeletion) {
		this.updateType = updateType;
		this.allowAssetPackDeletion = allowAssetPackDeletion;
	}

	@Override
    public final boolean a() {
		return allowAssetPackDeletion;
	}

	@Override
    @AppUpdateType
    public final int b() {
		return updateType;
	}

	@Override
    public final boolean equals(Object other) {
		// Compares through c_2's accessors, so any c_2 with the same type and flag is equal,
		// whatever its class.
		return (other == this) || ((other instanceof c_2) && (updateType == ((c_2) other).b()) && (allowAssetPackDeletion == ((c_2) other).a()));
	}

	@Override
    public final int hashCode() {
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false, mixed with the
		// type using the prime 1000003.
		return (updateType ^ 1000003) * 1000003 ^ (true != allowAssetPackDeletion ? 1237 : 1231);
	}

	@Override
    public final String toString() {
		return "AppUpdateOptions{appUpdateType=" + updateType + ", allowAssetPackDeletion=" + allowAssetPackDeletion + "}";
	}
}
