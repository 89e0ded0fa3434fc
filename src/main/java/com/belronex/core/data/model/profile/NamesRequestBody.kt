package com.belronex.core.data.model.profile

data class NamesRequestBody(val firstName: String, val lastName: String)
