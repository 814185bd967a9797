package model

// constraints: the kinds the work needs (0 charging, 1 battery not low, 4 storage not low, 2/3/5/6 network).
class ConstraintSpec(val constraints: Set<Int>)
