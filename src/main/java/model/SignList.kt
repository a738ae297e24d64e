package model

// The check-in week that listSign answers: the same week the welfare page binds as SignInfo.
typealias SignList = SignInfo
