/*
 * Pairs an Android Account with the AccountList that created it. toString returns the account
 * name, so any text rendering of an entry shows that name.
 */
package com.lorlevex;

import android.accounts.Account;

class AccountEntry {
	final AccountList accountList;
	private final Account account;
	
	public AccountEntry(AccountList accountList, Account account) {
		this.accountList = accountList;
		this.account = account;
	}
	
	public Account getAccount() {
		return account;
	}
	
	@Override
	public String toString() {
		return account.name;
	}
}
