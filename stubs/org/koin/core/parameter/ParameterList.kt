// Stands in for Koin 1.0's definition parameters (org.koin.core.parameter).
package org.koin.core.parameter

class ParameterList(vararg val values: Any?)
