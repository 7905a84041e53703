/*
 * Event carrying a list of upload ids and a Long time.
 */
package app.event

class UploadIdsEvent(uploadIds : List<Long>,time : Long){

    val uploadIds: List<Long> = uploadIds
    val time : Long = time
}
