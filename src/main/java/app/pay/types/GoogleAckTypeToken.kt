/*
 * Subclasses Gson's TypeToken so GoogleAckModel's type survives erasure.
 */
package app.pay.types

import com.google.gson.reflect.TypeToken
import com.libs.paysdk.core.model.GoogleAckModel

class GoogleAckTypeToken : TypeToken<GoogleAckModel>()
