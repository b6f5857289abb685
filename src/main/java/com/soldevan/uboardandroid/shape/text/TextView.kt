package com.soldevan.uboardandroid.shape.text

import android.content.Context

/** A slide's plain or styled text box. */
class TextView(context: Context) : BaseTextView(context)
