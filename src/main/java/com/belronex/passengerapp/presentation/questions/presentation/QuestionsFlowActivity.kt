package com.belronex.passengerapp.presentation.questions.presentation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.binding.QuestionsFlowBinding
import com.m7ride.passengerapp.R
import faq.BaseMviActivity
import app.faq.MenuItemViewModel

class QuestionsFlowActivity : BaseMviActivity(MenuItemViewModel::class.java) {
    private lateinit var binding: QuestionsFlowBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_questions_flow,
            null,
            false
        )
        // Without a lifecycle owner, LiveData used in the layout never updates the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setContentView(binding.root)
        // Runs after setContentView, so the first state reaches views that are already bound.
        viewModel.onEnter()
    }
}
