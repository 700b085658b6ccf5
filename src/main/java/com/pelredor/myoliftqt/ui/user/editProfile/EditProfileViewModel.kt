/*
 * An empty ViewModel subclass that holds no state and declares no methods.
 */
package com.pelredor.myoliftqt.ui.user.editProfile

import androidx.lifecycle.ViewModel

class EditProfileViewModel : ViewModel()
