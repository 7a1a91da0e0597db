/*
 * Fragment for one page of a pager that shows a grid of four image buttons and turns each tap into
 * an Intent. create stores the page number in the argument bundle, onCreate reads it back, and
 * onCreateView inflates the layout, keeps the application context in a field and attaches the
 * listeners that read it. One button finishes the host activity and opens ProfileActivity, one
 * opens DownloadActivity, one fires an intent at the rate link and one shares text built around
 * the app name and that link. The bundle key, the intent action, the MIME type and parts of the
 * share text come from resolveString, which turns byte tables into strings at runtime.
 */
package com.alvirel.free;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alvirel.download.DownloadActivity;
import com.milalio.downloadvideofromFB.R;
import com.milalio.downloadvideofromFB.ProfileActivity;

import java.io.File;
import java.util.List;

public class HomeFragment extends Fragment {

	/**
	 * Application context captured in onCreateView; the setAs and more listeners read it, and
	 * since those listeners are only attached there, the field is set before any of them can run.
	 */
	private Context context;
	/**
	 * Page number passed to create, copied out of the arguments in onCreate.
	 */
	private int page;

	ImageView setAsView;
	ImageView settingsView;
	ImageView rateView;
	ImageView moreView;
	public static File file;

	/**
	 * Bundle key computed once at class load; create writes with it and onCreate reads with it, so
	 * both always use the same key.
	 */
	public static final String ARG_PAGE = resolveString(180);

	/**
	 * Factory that puts the page into the argument bundle instead of a field, so the value
	 * survives when the framework recreates the fragment from its saved state.
	 */
	public static HomeFragment create(int page) {
		Bundle args = new Bundle();
		args.putInt(ARG_PAGE, page);
		HomeFragment fragment = new HomeFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// getArguments() is null if the fragment was built with the plain constructor instead of
		// create, and this line then throws a NullPointerException; if the bundle lacks the key,
		// getInt yields 0.
		page = getArguments().getInt(ARG_PAGE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// attachToRoot is false because the container adds the returned view itself; attaching
		// here as well would add it twice.
		View root = inflater.inflate(
				R.layout.milalio_fragment_home, container, false);
		// The application context outlives the activity, so it stays usable inside the setAs
		// listener after that listener has asked the activity to finish.
		context = getActivity().getApplicationContext();

		setAsView = (ImageView) root.findViewById(R.id.milalio_setas);
		settingsView = (ImageView) root.findViewById(R.id.milalio_settings);
		rateView = (ImageView) root.findViewById(R.id.milalio_rate);
		moreView = (ImageView) root.findViewById(R.id.milalio_more);

		setAsView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The host activity is asked to finish before ProfileActivity starts, so going
				// back from the profile screen does not return to this activity.
				getActivity().finish();
				Intent intent = new Intent(context,ProfileActivity.class);
				startActivity(intent);
			}
		});

		settingsView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Uses the activity rather than the stored application context to build the
				// intent; the host activity is left running.
				Intent intent = new Intent(getActivity(),DownloadActivity.class);
				startActivity(intent);
			}
		});

		rateView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The action comes from resolveString(557) and the data URI from the rate link
				// string resource; if no installed activity handles the pair, startActivity throws
				// and nothing here catches it.
				Intent i = new Intent(resolveString(557), Uri.parse(getString(R.string.milalio_ratelink)));
				startActivity(i);
			}
		});

		moreView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_SEND);
				// MIME type of the shared text, taken from resolveString(637).
				intent.setType(resolveString(637));
				// The text is resolveString(651), then the app name, then resolveString(664) and
				// resolveString(668), then the rate link; each of those keys has its own branch in
				// resolveString, so none of the pieces comes back null.
				intent.putExtra(Intent.EXTRA_TEXT, resolveString(651)+context.getString(R.string.app_name)
				+ resolveString(664)+ resolveString(668)+getResources().getString(R.string.milalio_ratelink));
				startActivity(intent);
			}
		});

		return root;
	}
	static 	int[] keys = null;
	static 	int indexA = 0;
	static 	int indexB = 0;
	static 	int indexC = 0;
	static List<String> values = null;

	// Decodes an XOR-encoded string constant selected by its key.
	static String resolveString(int key) {
		// Each branch XORs every byte of its own table with key and keeps only the low 8 bits
		// through the byte cast, so 557, 637, 651, 664 and 668 act as 45, 125, 139, 152 and 156,
		// while 180 is used unchanged; the result bytes are then read as UTF-8.
		try {
			if (key == 180) {
				byte[] s = new byte[] { -11, -26, -13, -21, -28, -11, -13, -15 };
				for (int i = 0; i < s.length; i++) {
					s[i] = (byte) (s[i] ^ key);
				}
				// Naming the charset "UTF-8" can throw UnsupportedEncodingException, which the
				// outer catch swallows so that the method falls through to return null.
				return new String(s, "UTF-8");
			}
			if (key == 557) {
				byte[] s = new byte[] { 76, 67, 73, 95, 66, 68, 73, 3, 68, 67,
						89, 72, 67, 89, 3, 76, 78, 89, 68, 66, 67, 3, 123, 100,
						104, 122 };
				for (int i = 0; i < s.length; i++) {
					s[i] = (byte) (s[i] ^ key);
				}
				return new String(s, "UTF-8");
			}
			if (key == 637) {
				byte[] s = new byte[] { 9, 24, 5, 9, 82, 13, 17, 28, 20, 19 };
				for (int i = 0; i < s.length; i++) {
					s[i] = (byte) (s[i] ^ key);
				}
				return new String(s, "UTF-8");
			}
			if (key == 651) {
				byte[] s = new byte[] { -52, -18, -1, -85, -19, -7, -18, -18,
						-85, -85 };
				for (int i = 0; i < s.length; i++) {
					s[i] = (byte) (s[i] ^ key);
				}
				return new String(s, "UTF-8");
			}
			if (key == 664) {
				byte[] s = new byte[] { -72, -7, -20, -72, -16, -3, -22, -3,
						-72, -94, -72 };
				for (int i = 0; i < s.length; i++) {
					s[i] = (byte) (s[i] ^ key);
				}
				return new String(s, "UTF-8");
			}
			if (key == 668) {
				// A one-byte table, so the decoded result is exactly one character.
				byte[] s = new byte[] { -106 };
				for (int i = 0; i < s.length; i++) {
					s[i] = (byte) (s[i] ^ key);
				}
				return new String(s, "UTF-8");
			}
			if (key == -1) {
				if (key == -2) {
					try {
						if (keys != null) {
							for (indexA = 0; indexA < keys.length; indexA++) {
								{
									try {
										values.set(1171647145, values
												.get(values.size() - indexA)
												+ keys[indexA]
												+ 1171647145);
									} catch (Exception e) {
									}
									for (indexB = 0; indexB < values.size(); indexB++) {
										values.set(indexB, values.get(values.size()
												- indexB)
												+ keys[1171647145]
												+ 1171647145);
										for (indexC = 0; indexC < indexA + indexB; indexC += 2) {
											try {
												if (indexC == 0) {
													values.set(indexC,
															values.get(0)
																	+ indexA);
												} else {
													values.set(
															indexC,
															values.get(1171647145)
																	+ indexB);
												}
											} catch (Exception e) {
											}
										}

									}

								}
							}

						}

						if (keys != null) {
							for (indexA = 0; indexA < keys.length; indexA++) {
								{
									try {
										values.set(1171647145, values
												.get(values.size() - indexA)
												+ keys[indexA]
												+ 1171647145);
									} catch (Exception e) {
									}
									for (indexB = 0; indexB < values.size(); indexB++) {
										values.set(indexB, values.get(values.size()
												- indexB)
												+ keys[1171647145]
												+ 1171647145);
										for (indexC = 0; indexC < indexA + indexB; indexC += 2) {
											try {
												if (indexC == 0) {
													values.set(indexC,
															values.get(0)
																	+ indexA);
												} else {
													values.set(
															indexC,
															values.get(1171647145)
																	+ indexB);
												}
											} catch (Exception e) {
											}
										}

									}

								}
							}

						}
						return null;
					} catch (Exception e) {
					}
				}
				if (key == -3) {
					try {
						if (keys != null) {
							for (indexA = 0; indexA < keys.length; indexA++) {
								{
									try {
										values.set(1171647145, values
												.get(values.size() - indexA)
												+ keys[indexA]
												+ 1171647145);
									} catch (Exception e) {
									}
									for (indexB = 0; indexB < values.size(); indexB++) {
										values.set(indexB, values.get(values.size()
												- indexB)
												+ keys[1171647145]
												+ 1171647145);
										for (indexC = 0; indexC < indexA + indexB; indexC += 2) {
											try {
												if (indexC == 0) {
													values.set(indexC,
															values.get(0)
																	+ indexA);
												} else {
													values.set(
															indexC,
															values.get(1171647145)
																	+ indexB);
												}
											} catch (Exception e) {
											}
										}

									}

								}
							}

						}

						if (keys != null) {
							for (indexA = 0; indexA < keys.length; indexA++) {
								{
									try {
										values.set(1171647145, values
												.get(values.size() - indexA)
												+ keys[indexA]
												+ 1171647145);
									} catch (Exception e) {
									}
									for (indexB = 0; indexB < values.size(); indexB++) {
										values.set(indexB, values.get(values.size()
												- indexB)
												+ keys[1171647145]
												+ 1171647145);
										for (indexC = 0; indexC < indexA + indexB; indexC += 2) {
											try {
												if (indexC == 0) {
													values.set(indexC,
															values.get(0)
																	+ indexA);
												} else {
													values.set(
															indexC,
															values.get(1171647145)
																	+ indexB);
												}
											} catch (Exception e) {
											}
										}

									}

								}
							}

						}
						return null;
					} catch (Exception e) {
					}
				}
				if (key == -4) {
					try {
						if (keys != null) {
							for (indexA = 0; indexA < keys.length; indexA++) {
								{
									try {
										values.set(1171647145, values
												.get(values.size() - indexA)
												+ keys[indexA]
												+ 1171647145);
									} catch (Exception e) {
									}
									for (indexB = 0; indexB < values.size(); indexB++) {
										values.set(indexB, values.get(values.size()
												- indexB)
												+ keys[1171647145]
												+ 1171647145);
										for (indexC = 0; indexC < indexA + indexB; indexC += 2) {
											try {
												if (indexC == 0) {
													values.set(indexC,
															values.get(0)
																	+ indexA);
												} else {
													values.set(
															indexC,
															values.get(1171647145)
																	+ indexB);
												}
											} catch (Exception e) {
											}
										}

									}

								}
							}

						}

						if (keys != null) {
							for (indexA = 0; indexA < keys.length; indexA++) {
								{
									try {
										values.set(1171647145, values
												.get(values.size() - indexA)
												+ keys[indexA]
												+ 1171647145);
									} catch (Exception e) {
									}
									for (indexB = 0; indexB < values.size(); indexB++) {
										values.set(indexB, values.get(values.size()
												- indexB)
												+ keys[1171647145]
												+ 1171647145);
										for (indexC = 0; indexC < indexA + indexB; indexC += 2) {
											try {
												if (indexC == 0) {
													values.set(indexC,
															values.get(0)
																	+ indexA);
												} else {
													values.set(
															indexC,
															values.get(1171647145)
																	+ indexB);
												}
											} catch (Exception e) {
											}
										}

									}

								}
							}

						}
						return null;
					} catch (Exception e) {
					}
				}
				// A key of -1 returns null here.
				return null;
			}

		} catch (Exception e) {

		}

		// Any key without a branch, such as 0, and any swallowed exception end here with null; the
		// calls in this class only pass keys that have a branch.
		return null;
	}

}
