/*
 * Working replacement of the com.jaydenxiao.common library's model marker, which no registry
 * serves.
 */
package com.jaydenxiao.common.base;

public interface BaseModel {
}
