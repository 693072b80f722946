package com.welvivio.core.ui

import androidx.appcompat.app.AppCompatActivity

/** A policy page; the extra "type" names which (MZSM, YHGY, YHXY, YSZC). */
class PrivacyActivity : AppCompatActivity()
