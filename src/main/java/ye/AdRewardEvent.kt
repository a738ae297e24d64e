package ye

class AdRewardEvent
