package pe

// Handed from the repository to the screen as is; no caller reads its members yet.
class VipProduct
