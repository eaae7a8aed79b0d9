package com.branorex.keyboard.english.hindi.keyboard.android

import androidx.appcompat.app.AppCompatActivity

// TEMPORARY (issue 4): the home screen belongs to issue 5, whose HindiKeyboard_HomeActivity.java
// is still in the pom's exclusion list. This empty class only lets the setup and privacy screens
// compile; delete this file when issue 5 takes HindiKeyboard_HomeActivity.java out of that list.
open class HindiKeyboard_HomeActivity : AppCompatActivity()
