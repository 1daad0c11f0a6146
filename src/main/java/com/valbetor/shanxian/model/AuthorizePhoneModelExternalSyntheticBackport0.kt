/*
 * Declares an empty class with no fields, methods or state.
 */
package com.valbetor.shanxian.model

class `AuthorizePhoneModel$$ExternalSyntheticBackport0`
