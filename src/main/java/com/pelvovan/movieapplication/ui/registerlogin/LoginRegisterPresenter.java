/*
 * Empty presenter returned by LoginRegisterActivity.createPresenter; all behaviour comes from
 * BasePresenter.
 */
package com.pelvovan.movieapplication.ui.registerlogin;

import com.pelvovan.movieapplication.data.base.BasePresenter;

public class LoginRegisterPresenter extends BasePresenter {
}
