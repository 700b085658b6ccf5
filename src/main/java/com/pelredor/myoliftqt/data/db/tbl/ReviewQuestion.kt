/*
 * Declares an empty class with no fields or behaviour.
 */
package com.pelredor.myoliftqt.data.db.tbl

class ReviewQuestion
