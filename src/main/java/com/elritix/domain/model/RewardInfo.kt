package com.elritix.domain.model

class RewardInfo
