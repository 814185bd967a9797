package io.flutter.view

class b_2(val a: h_2)
