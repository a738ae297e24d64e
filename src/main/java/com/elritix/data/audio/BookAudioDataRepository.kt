package com.elritix.data.audio

// Audio book repository over the audio store.
class BookAudioDataRepository(val store: AudioStore)
