/*
 * Mutable holder for one tutorial's session link, id, name and file fields.
 */
package com.pelredor.myoliftqt.data.db.response

class TutorialData {
    var sessionId:Long=0L
    var tutorialId:Int = 0
    var tutorialName:String=""
    var tutorialFile:String=""
    var tutorialFilePath:String=""
    var tutorialFileName:String=""

}
