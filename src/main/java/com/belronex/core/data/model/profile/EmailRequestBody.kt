package com.belronex.core.data.model.profile

data class EmailRequestBody(val email: String)
