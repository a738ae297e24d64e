package qe

class CachePreferenceSettings
