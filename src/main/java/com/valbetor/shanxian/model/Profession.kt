/*
 * Holds a profession as a nullable id and name, each with a non-null default.
 */
package com.valbetor.shanxian.model

data class Profession(var id: String?="0",var name: String?="")
