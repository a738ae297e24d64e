package pe

class WechatOrder
