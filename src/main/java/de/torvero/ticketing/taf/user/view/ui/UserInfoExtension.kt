/*
 * Fills and reads a user details form held in a UserDetailBinding: init copies a TafUser into the
 * fields, onViewCreated sets up the birthday picker, and validation collects the inputs and
 * reports either the first failed check or all values. The calendar field carries the birthday
 * from init to onViewCreated, so calling init first makes onViewCreated show the user's birthday
 * rather than the time this object was built. Both methods set whether the email field is enabled,
 * and whichever runs last decides it.
 */
package de.torvero.ticketing.taf.user.view.ui

import androidx.core.view.isVisible
import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.product.domain.util.dateForNow
import de.torvero.ticketing.core.util.germanyDateFormat
import de.torvero.ticketing.databinding.UserDetailBinding
import de.torvero.ticketing.kit.core.util.validateEmail
import de.torvero.ticketing.taf.user.account.domain.model.Gender
import de.torvero.ticketing.taf.user.account.domain.model.TafUser
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class UserInfoExtension {

    /**
     * Holds the time of construction until init replaces it with the user's birth date.
     */
    private val calendar: Calendar = Calendar.getInstance()
    private val formatter: SimpleDateFormat = germanyDateFormat("dd.MM.yyyy", Locale.GERMAN)

    /**
     * Compares year first, then month, then day of month, and looks at the finer field only when
     * the coarser difference is exactly 18 or 0. Example: for someone born 18 years back in the
     * current month on a day one later than today, diff is 18, diffM is 0 and diffD is -1, so the
     * result is false; on the birthday itself diffD is 0 and the result is true.
     */
    private fun checkAdult(date: Date): Boolean {
        val now = Calendar.getInstance()
        val birth = Calendar.getInstance().apply { time = date }

        val diff = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR)

        return when {
            diff > 18 -> true
            diff < 18 -> false
            else -> {
                val diffM = now.get(Calendar.MONTH) - birth.get(Calendar.MONTH)
                when {
                    diffM > 0 -> true
                    diffM < 0 -> false
                    else -> {
                        val diffD = now.get(Calendar.DAY_OF_MONTH) - birth.get(Calendar.DAY_OF_MONTH)
                        diffD >= 0
                    }
                }
            }
        }
    }

    fun init(binding: UserDetailBinding, user: TafUser) {
        // Gender values other than MALE and FEMALE leave both radio buttons unchanged.
        when (user.gender) {
            Gender.MALE -> binding.male.isChecked = true
            Gender.FEMALE -> binding.female.isChecked = true
            else -> { }
        }
        binding.firstName.setText(user.firstName)
        binding.lastName.setText(user.lastName)
        calendar.time = user.birthDate
        binding.birthday.setText(formatter.format(user.birthDate))
        binding.birthdayPicker.selectDate(calendar)
        // Every plus sign is removed before display; a null number is passed on as null text.
        binding.telephoneNumber.setText(user.telephoneNumber?.replace("+", ""))
        binding.streetAddress.setText(user.customerAddress?.streetAddress)
        binding.postCode.setText(user.customerAddress?.postCode)
        binding.city.setText(user.customerAddress?.city)
        binding.email.setText(user.emailAddress)
        binding.email.isEnabled = false
    }

    fun onViewCreated(binding: UserDetailBinding, isRegister: Boolean) {
        binding.birthdayView.setOnClickListener {
            binding.birthdayPicker.isVisible = !binding.birthdayPicker.isVisible
        }

        // Each picker change rewrites the birthday text field, so the text follows the picker.
        binding.birthdayPicker.addOnDateChangedListener { _, date ->
            binding.birthday.setText(formatter.format(date))
        }

        binding.birthdayPicker.apply {
            setCustomLocale(Locale.GERMAN)
            setMustBeOnFuture(false)
            setDisplayDays(false)
            setDisplayMonths(true)
            setDisplayDaysOfMonth(true)
            setDisplayMonthNumbers(false)
            setDisplayYears(true)
            setMaxDate(dateForNow())
            // The picker starts hidden and only appears when birthdayView is tapped.
            isVisible = false
        }

        binding.email.isEnabled = isRegister

        binding.birthday.setText(formatter.format(calendar.time))
        binding.birthdayPicker.selectDate(calendar)
    }

    /**
     * Checks run in branch order, and only the first failure reaches showError as a string
     * resource id. When every check passes, onValid gets the values and the function returns
     * before showError is called.
     */
    fun validation(
        binding: UserDetailBinding,
        showError: (Int) -> Unit,
        onValid: (String, String, Gender, Date, String, String, String, String, String) -> Unit
    ) {
        val gender = when {
            binding.female.isChecked -> Gender.FEMALE
            binding.male.isChecked -> Gender.MALE
            else -> null
        }

        val textFirstName = binding.firstName.text.toString()
        val textLastName = binding.lastName.text.toString()
        // The birthday value comes from the picker, while the emptiness check below reads the text
        // field that the date listener fills.
        val birthday = binding.birthdayPicker.date
        val textTelephone = binding.telephoneNumber.text.toString()
        val streetAddress = binding.streetAddress.text.toString()
        val postCode = binding.postCode.text.toString()
        val city = binding.city.text.toString()
        val email = binding.email.text.toString()

        showError(
            when {
                gender == null -> R.string.enter_gender
                textFirstName.isEmpty() -> R.string.enter_first_name
                textLastName.isEmpty() -> R.string.enter_last_name
                binding.birthday.text.toString().isEmpty() -> R.string.select_birthday
                !checkAdult(birthday) -> R.string.error_min_age
                // Telephone number and street address have no check here and may be empty.
                postCode.isEmpty() -> R.string.enter_postcode
                city.isEmpty() -> R.string.enter_city
                !email.validateEmail() -> R.string.ticket_unavailable_email
                else -> {
                    // gender is smart-cast to non-null here because the first branch already
                    // caught null.
                    onValid(
                        textFirstName,
                        textLastName,
                        gender,
                        birthday,
                        email,
                        textTelephone,
                        streetAddress,
                        postCode,
                        city
                    )
                    return
                }
            }
        )
    }
}
