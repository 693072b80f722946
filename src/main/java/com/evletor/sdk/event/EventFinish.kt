package com.evletor.sdk.event

/** Posted once a result is saved: the editing screens before the save screen close. */
class EventFinish
