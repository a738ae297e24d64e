package com.elritix.domain.model

class Auth
