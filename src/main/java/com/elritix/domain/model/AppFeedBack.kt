package com.elritix.domain.model

class AppFeedBack
