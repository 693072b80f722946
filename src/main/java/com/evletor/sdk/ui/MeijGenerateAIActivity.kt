/*
 * Inflates its layout, sets the title and keeps the required "path" extra and the ivKoutu image
 * view in fields.
 */
package com.evletor.sdk.ui

import android.view.View
import android.widget.ImageView
import com.evletor.sdk.base.MeijBaseHeadActivity
import com.evletor.sdk.databinding.MeijActivityGenerateAiBinding

class MeijGenerateAIActivity : MeijBaseHeadActivity() {
    private lateinit var binding: MeijActivityGenerateAiBinding

    private lateinit var iv_koutu: ImageView

    private lateinit var path: String

    override fun initView(): View {
        binding = MeijActivityGenerateAiBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        setTitle("人像特效")

        // Throws NullPointerException if the "path" extra is missing.
        path = intent.getStringExtra("path")!!

        iv_koutu = binding.ivKoutu
    }
}
